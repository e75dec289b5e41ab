/*
 * Lists the kinds of link that label associations between model classes, each constant holding a
 * relationship label that getName returns. A class passes a constant to AssociationManager when it
 * registers a supported association, as HardwareAddition does with computer_hardwareAddition. Many
 * constants share the same label, such as "Extends", so the constant, not the label, tells the
 * links apart.
 */
package org.dratelio.attacklang;

import com.foreseeti.corelib.Link;

public enum AutoLangLink implements Link {
    computer_user("Uses"),
    userAccount_user("Logsin"),
    adminAccount_user("Logsin"),
    userAccount_adminAccount("Manages"),
    os_userAccount("Access"),
    os_adminAccount("Access"),
    adminAccount_windowsAdmin("Extends"),
    adminAccount_rootAdmin("Extends"),
    windows_os("Extends"),
    linux_os("Extends"),
    macOS_os("Extends"),
    windows_sysAdmin("Operates"),
    service_os("Runs"),
    os_computer("Operates"),
    computer_router("Communicates"),
    router_firewall("Protect"),
    router_internalNetwork("Connects"),
    router_externalNetwork("Connects"),
    service_thirdpartySoftware("Extends"),
    service_videoCallApplication("Extends"),
    service_browser("Access"),
    networkSharedDrive_internalNetwork("Extends"),
    peripheralDevice_computer("Serves"),
    computer_hardwareAddition("Extends"),
    peripheralDevice_microphone("Extends"),
    peripheralDevice_webcam("Extends"),
    peripheralDevice_removableMedia("Extends"),
    os_user1("Ui"),
    computer_user2("Use"),
    windows_windowsUser("Ui");

    /**
     * Set once by the constructor and returned unchanged by getName.
     */
    private final String name;

    private AutoLangLink(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
