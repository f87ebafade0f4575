/*
 * Holds a list of PTZ preset entries plus a result code; each entry keeps an index, a validity
 * flag, a name, a cruise number and an optional Bitmap image.
 */
package cn.sylato.bean;

import android.graphics.Bitmap;

import java.util.List;

public class PtzPresetInfo {
	List<PtzPresetResp> ptzPreset;
	int result;

	public List<PtzPresetResp> getPtzPreset() {
		return ptzPreset;
	}

	public int getResult() {
		return result;
	}

	public void setPtzPreset(List<PtzPresetResp> ptzPreset) {
		this.ptzPreset = ptzPreset;
	}

	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * The inner class is non-static, so entries are built through an enclosing PtzPresetInfo
	 * instance.
	 */
	public class PtzPresetResp {
		int index;
		int isValid;
		String name;
		/**
		 * Starts at -1 rather than the int default 0, and stays there until setCruiseIndex runs.
		 */
		int cruiseIndex=-1;  //巡航号
		public Bitmap getBitmap() {
			return bitmap;
		}

		public void setBitmap(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		Bitmap bitmap;

		public int getCruiseIndex() {
			return cruiseIndex;
		}

		public void setCruiseIndex(int cruiseIndex) {
			this.cruiseIndex = cruiseIndex;
		}

		public int getIndex() {
			return index;
		}

		public int getIsValid() {
			return isValid;
		}

		public String getName() {
			return name;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public void setIsValid(int isValid) {
			this.isValid = isValid;
		}

		public void setName(String name) {
			this.name = name;
		}

	}
}
