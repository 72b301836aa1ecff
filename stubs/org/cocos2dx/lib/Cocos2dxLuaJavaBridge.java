// Plain stand-in for the cocos2d-x engine's Lua bridge: no Lua runs here, so it logs each call.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.d(TAG, luaFunctionName + "(\"" + value + "\")");
        // Always 0 here; the engine returns the Lua function's result.
        return 0;
    }
}
