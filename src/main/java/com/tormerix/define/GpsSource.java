/*
 * Holds one location fix and its resolved address as plain fields, which initGps fills from the
 * extras of an Intent. Text values are copied as delivered. The error, country and city codes are
 * parsed to int, with 9999 substituted when the extra is absent. Everything else is getters,
 * setters and a toString that prints every field.
 */
package com.tormerix.define;

import android.content.Intent;

public class GpsSource {

	private String locationType;
	private String latitude;
	/**
	 * Latitude and longitude are kept as the strings from the Intent, not parsed to numbers.
	 */
	private String lontitude;
	private String time;
	private String radius;
	private String msg;
	private int errorCode;

	// 地址
	private int CountryCode; // 国家码
	private String Country;
	private String province;
	private int CityCode;
	private String city;
	private String District;
	private String Street;
	private String addr;
	private String addrDescribe;
	private String Poi;
	private String describe;

	/**
	 * Extras are read in a fixed order inside one try block. If a code extra is present but not a
	 * valid integer, Integer.parseInt throws and every field after that point keeps its previous
	 * value. For example, a bad errorCode leaves the country, city and address fields unset, even
	 * though addr and Country were already read into locals.
	 */
	public void initGps(Intent intent) {		
		try {
			String addr = intent.getStringExtra("addr");
			this.setLocationType(intent.getStringExtra("locationType"));
			String country = intent.getStringExtra("Country");
			this.setLatitude(intent.getStringExtra("latitude"));
			this.setLontitude(intent.getStringExtra("lontitude"));
	
			this.setTime(intent.getStringExtra("time"));
			this.setRadius(intent.getStringExtra("radius"));
		
			this.setMsg(intent.getStringExtra("msg"));

			String errorCodes = intent.getStringExtra("errorCode");
			// An absent extra becomes 9999, so an Intent with no errorCode gives getErrorCode()
			// equal to 9999 rather than 0.
			this.setErrorCode(Integer.parseInt(errorCodes == null ? "9999" : errorCodes));
			
			String CountryCodes = intent.getStringExtra("countryCode");
			this.setCountryCode(Integer.parseInt(CountryCodes == null ? "9999" : CountryCodes));

			this.setCountry(country);

			String CityCodes = intent.getStringExtra("citycode");
			this.setCityCode(Integer.parseInt(CityCodes == null ? "9999" : CityCodes));

			this.setCity(intent.getStringExtra("city"));
			this.setDistrict(intent.getStringExtra("District"));
			this.setStreet(intent.getStringExtra("Street"));
			
			this.setAddr(addr);
			// Extra keys are case-sensitive: Province, District and Street are capitalised,
			// Describe fills addrDescribe, and lowercase describe fills describe.
			this.setProvince(intent.getStringExtra("Province"));
			this.setAddrDescribe(intent.getStringExtra("Describe"));
			this.setPoi(intent.getStringExtra("Poi"));
			this.setDescribe(intent.getStringExtra("describe"));
		} catch (Exception e) {
			// The exception is only printed, so callers cannot tell a partial fill from a complete
			// one.
			e.printStackTrace();
		}
		
	}

	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

	public String getLocationType() {
		return locationType;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLontitude() {
		return lontitude;
	}

	public void setLontitude(String lontitude) {
		this.lontitude = lontitude;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getRadius() {
		return radius;
	}

	public void setRadius(String radius) {
		this.radius = radius;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		// Prints every field, msg last, so it serves as a full dump of the object.
		return "GpsSource [latitude=" + latitude + ", lontitude=" + lontitude
				+ ",locationType=" + locationType + ", time=" + time
				+ ", radius=" + radius + ", errorCodes=" + errorCode
				+ ", CountryCode=" + CountryCode + ", Country=" + Country
				+ ", province=" + province + ", CityCode=" + CityCode
				+ ", city=" + city + ", District=" + District + ", Street="
				+ Street + ", addr=" + addr + ", addrDescribe=" + addrDescribe
				+ ", Poi=" + Poi + ", describe=" + describe + ", msg=" + msg
				+ "]";
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getCountryCode() {
		return CountryCode;
	}

	public void setCountryCode(int countryCode) {
		CountryCode = countryCode;
	}

	public String getCountry() {
		return Country;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public int getCityCode() {
		return CityCode;
	}

	public void setCityCode(int cityCode) {
		CityCode = cityCode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return District;
	}

	public void setDistrict(String district) {
		District = district;
	}

	public String getStreet() {
		return Street;
	}

	public void setStreet(String street) {
		Street = street;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getAddrDescribe() {
		return addrDescribe;
	}

	public void setAddrDescribe(String addrDescribe) {
		this.addrDescribe = addrDescribe;
	}

	public String getPoi() {
		return Poi;
	}

	public void setPoi(String poi) {
		Poi = poi;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

}
