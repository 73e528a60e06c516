/*
 * Handle for one pending request: implementations define what proceed and cancel do.
 */
package com.common.support.permission;

public interface PermissionRequest {
    void cancel();

    void proceed();
}
