// Stand-in for the tab-layout library's tab entry (not served by any registry): a title and the icons
// for the selected and unselected states (0 = no icon).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
