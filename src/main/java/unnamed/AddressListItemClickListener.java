package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.AddressList;
import com.selmerix.chuanmei.type.AddressType;
import com.selmerix.chuanmei.user.AddressEditActivity;

/**
 * 列表项的点击事件
 * @Description: AddressList类的Listener
 * @File: AddressListItemClickListener.java
 * @Package unnamed
 */
public final class AddressListItemClickListener implements View.OnClickListener {
	final AddressList list;
	private final AddressType address;
	
	public AddressListItemClickListener(AddressList list,AddressType address) {
		this.list = list;
		this.address=address;
	}
	
	@Override
	public final void onClick(View v) {
		// listType chooses the click meaning: 0 edit, 1 or 3 select, 2 delete; other values do nothing.
		if (list.listType==0) {//编辑地址
			Intent intent= new Intent();
			intent.putExtra("addressType", address);
			intent.putExtra("type", 2);
			intent.setClass(list.mActivity, AddressEditActivity.class);
			list.mActivity.startActivity(intent);
		}else if (list.listType==1 || list.listType==3) {//选择收货地址，3为大转盘选择收货人地址
			Api api = new Api(list.listCallBack, AddressList.getApp(list));
			// Selecting resends the full address with the final flag 1; the result arrives in the
			// callback built with list.listCallBack.
			api.update_address(address.id, address.area, address.province, 
					address.province_id, address.city, address.city_id, address.address, 
					address.name, address.tel, 1);			
		}else if(list.listType==2){//删除地址
			list.delAddress(address.id);
		}
	}
}
