/*
 * An event that carries one edited shipping address, set through setAddress.
 */
package app.main.base.event;

import com.qianfanyun.base.entity.wallet.MyShippingAddressEntity;
import java.io.Serializable;

public class AddressEditEvent implements Serializable {

    private MyShippingAddressEntity.MyShippingAddressData address;

    public void setAddress(MyShippingAddressEntity.MyShippingAddressData address) {
        this.address = address;
    }
}
