// Stand-in for the payment SDK's user plugin type (com.s1.lib).
package com.s1.lib.plugin.leisure.interfaces;

public interface UserInterface {
    Object getExtendValue(String key);
}
