/*
 * Tie servant that forwards each systemInterface operation to a separate delegate, so the
 * implementing class does not have to extend the skeleton. Requests still arrive through the
 * inherited _invoke, which calls the three overrides here. The delegate can be replaced at
 * runtime, and a POA given at construction overrides the default one.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.PortableServer.POA;

public class systemInterfacePOATie extends systemInterfacePOA {
    /**
     * Every forwarded operation dereferences this without a check, so it must be set before the
     * first request arrives.
     */
    private systemInterfaceOperations _delegate;

    private POA _poa;

    public systemInterfacePOATie(systemInterfaceOperations delegate) {
        _delegate = delegate;
    }

    public systemInterfacePOATie(systemInterfaceOperations delegate, POA poa) {
        _delegate = delegate;
        _poa = poa;
    }

    public systemInterface _this() {
        return systemInterfaceHelper.narrow(_this_object());
    }

    public systemInterface _this(org.omg.CORBA.ORB orb) {
        return systemInterfaceHelper.narrow(_this_object(orb));
    }

    public systemInterfaceOperations _delegate() {
        return _delegate;
    }

    public void _delegate(systemInterfaceOperations delegate) {
        _delegate = delegate;
    }

    /**
     * Uses the POA passed to the two-argument constructor when there is one, and otherwise falls
     * back to the inherited default.
     */
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        return super._default_POA();
    }

    public systemInfo getSystemInfo() throws getSystemInfoException {
        return _delegate.getSystemInfo();
    }

    public void updateSystemInfo() {
        _delegate.updateSystemInfo();
    }

    public boolean getStatus() {
        return _delegate.getStatus();
    }
}
