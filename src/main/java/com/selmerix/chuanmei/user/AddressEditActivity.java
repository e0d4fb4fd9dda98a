/*
 * Shows a form for adding or editing a delivery address, with three region spinners for province,
 * city and area. ensureUi reads the "type" and "addressType" extras. The add modes either ask the
 * server for the city at a stored location or go straight to the province list. Edit mode fills
 * the text fields and the default flag from the passed AddressType and then loads provinces.
 * Responses arrive through the public CallBack fields, which, with the static accessors and the
 * public region ids, names and lists, let outside classes fill the spinners, record selections and
 * submit the form through saveCallBack.
 */
package com.selmerix.chuanmei.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.AddressAdd;
import com.selmerix.chuanmei.type.AddressType;
import com.selmerix.chuanmei.type.AreaType;
import com.selmerix.chuanmei.type.CityType;
import com.selmerix.chuanmei.type.LocationType;
import com.selmerix.chuanmei.type.ProvinceType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.AddressEditLocationCallBack;
import unnamed.AddressEditProvinceSelectedListener;
import unnamed.AddressEditCitySelectedListener;
import unnamed.AddressEditProvinceCallBack;
import unnamed.ProvinceCallBack;
import unnamed.AreaCallBack;
import unnamed.AddressSaveCallBack;
import unnamed.AddressEditFinishClickListener;
import unnamed.DefaultToggleClickListener;
import unnamed.SaveAddressClickListener;
import unnamed.ProvinceSelectedListener;

/** 添加新收货地址、修改地址 */
public class AddressEditActivity extends FLActivity {
	
	private ScrollView contentScroll;
	private Button backButton, saveButton, defaultButton;
	private TextView titleView, provinceLabel, cityLabel, areaLabel;
	private EditText addressEdit, nameEdit, telEdit;
	private Spinner provinceSpinner, citySpinner, areaSpinner;
	/**
	 * A single adapter, created empty in linkUiVar, is set on all three spinners, so every spinner
	 * shows the same empty list until other code gives it its own data.
	 */
	private ArrayAdapter spinnerAdapter;

	/**
	 * Positions selected in the province, city and area spinners, starting at 0; they are written
	 * and read only through the static accessors.
	 */
	private int selectedProvince;
	private int selectedCity;
	private int selectedArea;
	
	/**
	 * Null unless the caller sent an "addressType" extra; mode 2 dereferences it straight away, so
	 * editing requires that extra.
	 */
	private AddressType addressType;
	/**
	 * Starts at 0, or at the edited address's is_default, and then follows the default button.
	 */
	private int pendingType = 0;
	
	public AddressAdd addressAdd;
	public LocationType location;
	public String provinceId, cityId, areaId;
	public String address, name, tel;
	public String areaName, provinceName, cityName;
	
	/**
	 * The region lists stay null until something fills them, so any code reading them before the
	 * responses arrive gets null.
	 */
	public ArrayList<ProvinceType> provinces = null;
	public ArrayList<CityType> cities = null;
	public ArrayList<AreaType> areas = null;
	
	/**
	 * Taken from the "type" extra, default 1. 1, 3 and 4 add a new address, 2 edits the passed one;
	 * any other value sets no title and issues no request.
	 */
	public int mode = 1;
	
	/**
	 * Package-private coordinates that start at 0; nothing in this class changes them.
	 */
	double latitude = 0, longitude = 0;
	
	/**
	 * locationCallBack is package-private and used only by autoLocation2, while the other four are
	 * public so outside classes can pass them to Api.
	 */
	CallBack locationCallBack = new AddressEditLocationCallBack(this);
	public CallBack provinceCallBack = new AddressEditProvinceCallBack(this);
	public CallBack cityCallBack = new ProvinceCallBack(this);
	public CallBack areaCallBack = new AreaCallBack(this);
	public CallBack saveCallBack = new AddressSaveCallBack(this);

	public static ScrollView getContentScroll(AddressEditActivity activity) {
		return activity.contentScroll;
	}

	public static Button getDefaultButton(AddressEditActivity activity) {
		return activity.defaultButton;
	}

	public static EditText getAddressEdit(AddressEditActivity activity) {
		return activity.addressEdit;
	}

	public static EditText getNameEdit(AddressEditActivity activity) {
		return activity.nameEdit;
	}

	public static EditText getTelEdit(AddressEditActivity activity) {
		return activity.telEdit;
	}

	public static Spinner getProvinceSpinner(AddressEditActivity activity) {
		return activity.provinceSpinner;
	}

	public static Spinner getCitySpinner(AddressEditActivity activity) {
		return activity.citySpinner;
	}

	public static Spinner getAreaSpinner(AddressEditActivity activity) {
		return activity.areaSpinner;
	}

	public static TextView getAreaLabel(AddressEditActivity activity) {
		return activity.areaLabel;
	}

	public static TextView getProvinceLabel(AddressEditActivity activity) {
		return activity.provinceLabel;
	}

	public static TextView getCityLabel(AddressEditActivity activity) {
		return activity.cityLabel;
	}

	public static ArrayAdapter getSpinnerAdapter(AddressEditActivity activity) {
		return activity.spinnerAdapter;
	}

	/**
	 * These static setters and getters give the spinner listeners, which live in separate classes,
	 * access to the private selected positions.
	 */
	public static void setSelectedProvince(AddressEditActivity activity, int position) {
		activity.selectedProvince = position;
	}

	public static void setSelectedCity(AddressEditActivity activity, int position) {
		activity.selectedCity = position;
	}

	public static void setSelectedArea(AddressEditActivity activity, int position) {
		activity.selectedArea = position;
	}

	public static int getSelectedProvince(AddressEditActivity activity) {
		return activity.selectedProvince;
	}

	public static int getSelectedCity(AddressEditActivity activity) {
		return activity.selectedCity;
	}

	public static int getSelectedArea(AddressEditActivity activity) {
		return activity.selectedArea;
	}

	/**
	 * Lets outside classes read and change pendingType, which this class sets to 0 or 1 in edit
	 * mode.
	 */
	public static void setPendingType(AddressEditActivity activity, int type) {
		activity.pendingType = type;
	}

	public static int getPendingType(AddressEditActivity activity) {
		return activity.pendingType;
	}

	public static AddressType getAddressType(AddressEditActivity activity) {
		return activity.addressType;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.user_address_edit);
		linkUiVar();
		bindListener();
		ensureUi();
	}
	
	@Override
	public void linkUiVar() {
		contentScroll = (ScrollView)findViewById(R.id.activity_content);
		backButton = (Button)findViewById(R.id.top_btn_left);
		addressEdit = (EditText)findViewById(R.id.address_edit_address);
		nameEdit = (EditText)findViewById(R.id.address_edit_name);
		telEdit = (EditText) findViewById(R.id.address_edit_tel);
		titleView = (TextView) findViewById(R.id.top_txt_title);
		provinceSpinner = (Spinner) findViewById(R.id.spinner_province);
		citySpinner = (Spinner)findViewById(R.id.spinner_city);
		areaSpinner = (Spinner)findViewById(R.id.spinner_area);
		defaultButton = (Button)findViewById(R.id.checkbox_default);
		provinceLabel = (TextView) findViewById(R.id.label_province);
		cityLabel = (TextView) findViewById(R.id.label_city);
		areaLabel = (TextView) findViewById(R.id.label_area);
		saveButton = (Button) findViewById(R.id.top_btn_right);
		// A raw ArrayAdapter over an empty String array, using the platform's select_dialog_item
		// row layout.
		spinnerAdapter = new ArrayAdapter(mActivity, android.R.layout.select_dialog_item, new String[] {});
		provinceSpinner.setAdapter(spinnerAdapter);
		citySpinner.setAdapter(spinnerAdapter);
		areaSpinner.setAdapter(spinnerAdapter);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new AddressEditFinishClickListener(this));
		defaultButton.setOnClickListener(new DefaultToggleClickListener(this));
		saveButton.setOnClickListener(new SaveAddressClickListener(this));
		provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
		citySpinner.setOnItemSelectedListener(new AddressEditProvinceSelectedListener(this));
		areaSpinner.setOnItemSelectedListener(new AddressEditCitySelectedListener(this));
	}

	@Override
	public void ensureUi() {
		contentScroll.setVisibility(View.GONE);
		showLoadingLayout("\u52aa\u529b\u52a0\u8f7d\u4e2d...");
		Intent i = getIntent();
		// A missing extra yields 1, so a plain launch opens the add form.
		mode = i.getIntExtra("type", 1);
		addressType = i.getParcelableExtra("addressType");
		// New address (4: for a prize): the region can be prefilled from a stored location.
		if (mode == 1 || mode == 3 || mode == 4) {
			titleView.setText("\u65b0\u589e\u6536\u8d27\u4eba\u4fe1\u606f");
			autoLocation2();
		}
		else if (mode == 2) {
			titleView.setText("\u4fee\u6539\u6536\u8d27\u4eba\u4fe1\u606f");
			addressEdit.setText(addressType.address);
			nameEdit.setText(addressType.name);
			telEdit.setText(addressType.tel);
			// Only 1 and 0 change the button; any other is_default leaves it as the layout set it,
			// and pendingType is then derived from the button either way, so is_default 1 gives a
			// selected button and pendingType 1.
			if ( addressType.is_default == 1 ) {
				defaultButton.setSelected(true);
			} else if ( addressType.is_default == 0 ) {
				defaultButton.setSelected(false);
			}
			pendingType = defaultButton.isSelected() ? 1 : 0;
			// Edit mode requests provinces directly, without a location lookup, and nothing in
			// this method dismisses the loading layout or shows the content.
			Api api = new Api(provinceCallBack, mApp);
			api.get_province();
		}
	}
	
	/**
	 * If a "lat_address" preference exists, asks the server for the city at the stored latitude
	 * and longitude through locationCallBack; otherwise it requests the province list and shows
	 * the form at once. Only lat_address is checked, so lng_address is passed exactly as stored,
	 * even if it is null.
	 */
	public void autoLocation2() {
		if (mApp.getPreference("lat_address") != null) {
			Api api = new Api(locationCallBack, mApp);
			api.get_location_city(mApp.getPreference("lat_address"), mApp.getPreference("lng_address"));
		} else {
			Api api = new Api(provinceCallBack, mApp);
			api.get_province();
			// In this branch the loading layout is removed just after the province request is
			// sent, before any response, so the form appears first and provinceCallBack fills it
			// later.
			dismissLoadingLayout();
	    	contentScroll.setVisibility(View.VISIBLE);
		}
	}
	
}
