// Stand-in for the MSA device-id SDK's (com.bun.miitmdid, device-id service, not served) id supplier.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    String getOAID();
}
