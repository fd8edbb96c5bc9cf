// Stand-in for AgentWeb's permission interceptor (not served): may veto a permission a page action needs.
package com.just.agentweb;

public interface PermissionInterceptor {

    /** Returns true to stop the action. */
    boolean intercept(String url, String[] permissions, String action);
}
