// Stand-in for the MSA device-id SDK's (com.bun.miitmdid, device-id service, not served) result listener.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier supplier);
}
