/*
 * Plain serializable bean for one location record: address parts, country, a record name, two
 * identifiers and a time zone value. Values arrive either all at once through the full constructor
 * or one by one through setters after the empty constructor. Getters just return what was stored,
 * with no validation or defaults.
 */
package cn.sylato.bean;

import java.io.Serializable;

public class LocalInfo implements Serializable {
	/**
	 * Kept as a long, separate from the int id below; the two are set independently.
	 */
	private long dbId;			//数据库ID
	private String country_code;	//国家编码
	private String province;		//省份
	private String city;			//城市
	private String addr_1;			//地址
	private String addr_2;			//地址
	private String zip_code;		//邮编
	private String localName; //记录名称
	private String countryName; //国家名字
	private int id;		//ID
	private int zoneId; //时区
	
	/**
	 * Arguments follow field declaration order, and the ninth one, contryName, lands in
	 * countryName, so swapping two adjacent string arguments still compiles without notice.
	 */
	public LocalInfo(long dbId,String country_code,String province,String city,
			String addr_1,String addr_2,String zip_code,String localName,String contryName,int id,int zoneId){
		this.dbId = dbId;
		this.addr_1 = addr_1;
		this.addr_2 = addr_2;
		this.zip_code = zip_code;
		this.city = city;
		this.province = province;
		this.country_code = country_code;
		this.localName = localName;
		this.countryName = contryName;
		this.id = id;
		this.zoneId = zoneId;
	}

	/**
	 * Leaves every string null and dbId, id and zoneId at zero until the setters run.
	 */
	public LocalInfo(){
		
	}
	public String getAddr_1() {
		return addr_1;
	}

	public String getAddr_2() {
		return addr_2;
	}

	public String getCity() {
		return city;
	}

	public String getCountryName() {
		return countryName;
	}

	public String getCountry_code() {
		return country_code;
	}

	public long getDbId() {
		return dbId;
	}

	public int getId() {
		return id;
	}

	public String getLocalName() {
		return localName;
	}

	public String getProvince() {
		return province;
	}

	public String getZip_code() {
		return zip_code;
	}
	public int getZoneId() {
		return zoneId;
	}
	public void setAddr_1(String addr_1) {
		this.addr_1 = addr_1;
	}
	public void setAddr_2(String addr_2) {
		this.addr_2 = addr_2;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCountryName(String contryName) {
		this.countryName = contryName;
	}
	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}
	public void setDbId(long dbId) {
		this.dbId = dbId;
	}

	public void setId(int id) {
		this.id = id;
	}
	public void setLocalName(String localName) {
		this.localName = localName;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setZip_code(String zip_code) {
		this.zip_code = zip_code;
	}
	public void setZoneId(int zoneId) {
		this.zoneId = zoneId;
	}
}
