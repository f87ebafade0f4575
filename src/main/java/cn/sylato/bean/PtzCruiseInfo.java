/*
 * Data holder for a PTZ cruise setting: enable and type flags, a result code and a list of preset
 * steps. Each step carries its own enable flag, preset number and delay in seconds.
 */
package cn.sylato.bean;

import java.util.List;

public class PtzCruiseInfo {
	int ucEnable ;
	int ucType;
	/**
	 * Null until setPtzCruisePresetInfo runs, so callers must check it before iterating.
	 */
	List<PtzCruisePresetInfo> ptzCruisePresetInfo;
	int iResult;
	public List<PtzCruisePresetInfo> getPtzCruisePresetInfo() {
		return ptzCruisePresetInfo;
	}
	public int getUcEnable() {
		return ucEnable;
	}
	public int getUcType() {
		return ucType;
	}
	public int getiResult() {
		return iResult;
	}
	public void setPtzCruisePresetInfo(List<PtzCruisePresetInfo> ptzCruisePresetInfo) {
		this.ptzCruisePresetInfo = ptzCruisePresetInfo;
	}
	public void setUcEnable(int ucEnable) {
		this.ucEnable = ucEnable;
	}
	public void setUcType(int ucType) {
		this.ucType = ucType;
	}
	public void setiResult(int iResult) {
		this.iResult = iResult;
	}
	/**
	 * Non-static inner class, so each step is created through an enclosing instance, e.g. info.new
	 * PtzCruisePresetInfo().
	 */
	public class PtzCruisePresetInfo{
		int ucEnable;
		int ucPreset;
		int ucDelaySec;
		public int getUcDelaySec() {
			return ucDelaySec;
		}
		public int getUcEnable() {
			return ucEnable;
		}
		public int getUcPreset() {
			return ucPreset;
		}
		public void setUcDelaySec(int ucDelaySec) {
			this.ucDelaySec = ucDelaySec;
		}
		public void setUcEnable(int ucEnable) {
			this.ucEnable = ucEnable;
		}
		public void setUcPreset(int ucPreset) {
			this.ucPreset = ucPreset;
		}
	}
}
