package com.talrelio.app;

import java.security.Permission;

/**
 * While open, turns System.exit into an Exit exception, so a test can see the app end its process
 * without ending the test run.
 */
@SuppressWarnings("removal")
final class ExitTrap extends SecurityManager implements AutoCloseable {

    static final class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    /**
     * Captured before this manager is installed, so close restores whatever was in place.
     */
    private final SecurityManager previous = System.getSecurityManager();
    boolean exited;

    ExitTrap() {
        System.setSecurityManager(this);
    }

    /**
     * All other permissions pass; only exiting is turned into an exception.
     */
    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
    }

    @Override
    public void checkExit(int status) {
        // Set before throwing, so the test still sees the exit if the exception is caught on the
        // way.
        exited = true;
        throw new Exit(status);
    }

    @Override
    public void close() {
        System.setSecurityManager(previous);
    }
}
