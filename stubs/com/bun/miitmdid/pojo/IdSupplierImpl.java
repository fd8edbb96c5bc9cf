// Stand-in for the MSA device-id SDK's (com.bun.miitmdid, not served) plain supplier: a device without
// an id service, so unsupported and with no OAID.
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }
}
