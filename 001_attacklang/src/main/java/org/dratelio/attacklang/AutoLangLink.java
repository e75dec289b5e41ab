package org.dratelio.attacklang;

import com.foreseeti.corelib.Link;

/**
 * Each constant names one end of an association and carries the link name handed to the
 * association manager.
 */
public enum AutoLangLink implements Link {
    os_user1("Ui"),
    computer_user2("Use"),
    windows_windowsUser("Ui"),
    ;
    private final String name;

    AutoLangLink(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
