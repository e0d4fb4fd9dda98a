/*
 * Groups a pick-up code and text with a list of addresses and a QR image path.
 */
package com.selmerix.chuanmei.type;

import java.util.ArrayList;

public class Pickup {
	public String pick_up_code;
	public String pick_up_info;
	public ArrayList<AddressType> adr;
	
	public String qrcode;// "qrcode": 二维码图片地址
}
