/*
 * Gives the admin-credentials step of a Windows admin asset extra expected parents: the
 * bash-history step of every Linux OS reached through its linked admin accounts. The asset
 * registers its adminAccount association and builds its steps with this subclass step in place of
 * the inherited one. The step caches its parent set until clearGraphCache drops it, so links must
 * be in place before the first setExpectedParents call.
 */
package org.dratelio.attacklang;

import com.foreseeti.corelib.AssociationManager;
import com.foreseeti.corelib.DefaultValue;
import com.foreseeti.corelib.FAnnotations;
import com.foreseeti.simulator.AttackStep;
import com.foreseeti.simulator.ConcreteSample;

import java.util.HashSet;
import java.util.Set;

/**
 * WindowsAdmin is an AdminAccount whose AdminCredentials step gains extra parents from the Linux
 * entries of its admin accounts' OS.
 */
@FAnnotations.DisplayClass(category = "Software")
@FAnnotations.TypeName(name = "WindowsAdmin")
public class WindowsAdmin extends AdminAccount {

	@FAnnotations.Association(index = 1, name = "adminAccount")
	public Set<AdminAccount> adminAccount = new HashSet<>();

	public WindowsAdmin() {
		this(DefaultValue.False);
	}

	public WindowsAdmin(DefaultValue value) {
		initAttackSteps(value);
		initLists();
	}

	/**
	 * The copy takes its own AdminCredentials built from the original's, while adminAccount starts
	 * empty, as only its initializer sets it.
	 */
	public WindowsAdmin(WindowsAdmin other) {
		super(other);
		adminCredentials = new AdminCredentials(other.adminCredentials);
		initLists();
	}

	@Override
	public void registerAssociations() {
		super.registerAssociations();
		AssociationManager.addSupportedAssociationMultiple(
				getClass(),
				"adminAccount",
				AdminAccount.class,
				0,
				Integer.MAX_VALUE,
				AutoLangLink.adminAccount_windowsAdmin);
	}

	/**
	 * Runs the inherited setup first, then replaces adminCredentials so the override below is the
	 * step in use.
	 */
	protected void initAttackSteps(final DefaultValue value) {
		super.initAttackSteps(value);
		adminCredentials = new AdminCredentials();
	}

	public class AdminCredentials extends AdminAccount.AdminCredentials {
		private Set<AttackStep> _cacheParentAdminCredentials;

		public AdminCredentials() {
			super();
		}

		public AdminCredentials(AdminAccount.AdminCredentials other) {
			super(other);
		}

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			// The set is built once, from the links present at the first call; later link changes
			// show only after clearGraphCache resets it to null. Two admin accounts on the same
			// Linux OS give one parent, since the set drops the duplicate.
			if (_cacheParentAdminCredentials == null) {
				_cacheParentAdminCredentials = new HashSet<>();
				for (AdminAccount adminAccount : WindowsAdmin.this.adminAccount) {
					for (OS os : adminAccount.os) {
						if (os instanceof Linux) {
							_cacheParentAdminCredentials.add(((Linux) os).bashHistory);
						}
					}
				}
			}
			// A null sample still fills the cache but records nothing.
			if (sample != null) {
				for (AttackStep attackStep : _cacheParentAdminCredentials) {
					sample.addExpectedParent(this, attackStep);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			super.clearGraphCache();
			_cacheParentAdminCredentials = null;
		}

		@Override
		public boolean isTrace() {
			return false;
		}

		@Override
		public boolean isTraceLeft() {
			return false;
		}

		@Override
		public boolean isTraceRight() {
			return false;
		}
	}
}
