/*
 * Login session state backed by PreferenceUtil. Each getter returns the in-memory field and, when
 * that is null or empty, reloads it from its preference key and caches the result. Each setter
 * updates the field and writes the same key at once. logout removes the keys and nulls the fields,
 * so the next getter call reads preferences again.
 */
package cn.sylato.bean;

import android.text.TextUtils;

import cn.sylato.util.PreferenceUtil;

import java.io.Serializable;

public class User implements Serializable {
	private String userName;
	private String userNickName;
	private String userPassword;
	private String userToken;
	private String userTokenSecret;
	/**
	 * Not reloaded from preferences: isSavepwd returns only this field, while setSavepwd also
	 * writes IS_CHECKED.
	 */
	private boolean savepwd;

	private String Access;
	private String Consumer;
	private String Consumer_key;
	private String authAccessToken;
	private String authSource;

	public User() {
	}

	/**
	 * Because an empty string counts as missing, an empty field triggers a preference lookup on
	 * every call, not just the first.
	 */
	public String getUserName() {
		if (TextUtils.isEmpty(userName)) {
			userName = PreferenceUtil.getInstance().getString("USER_NAME");
		}
		return userName;
	}

	public String getUserNickName() {
		if (TextUtils.isEmpty(userNickName)) {
			userNickName = PreferenceUtil.getInstance().getString(
					"USER_NICKNAME");
		}
		return userNickName;
	}

	public String getUserPassword() {
		if (TextUtils.isEmpty(userPassword)) {
			userPassword = PreferenceUtil.getInstance()
					.getString("USER_PASSWORD");
		}
		return userPassword;
	}

	public String getUserToken() {
		if (TextUtils.isEmpty(userToken)) {
			userToken = PreferenceUtil.getInstance().getString("TOKEN");
		}
		return userToken;
	}

	public String getUserTokenSecret() {
		if (TextUtils.isEmpty(userTokenSecret)) {
			userTokenSecret = PreferenceUtil.getInstance().getString(
					"TOKEN_SECRET");
		}
		return userTokenSecret;
	}

	/**
	 * True when the name, taken from memory or the USER_NAME preference, is non-empty.
	 */
	public boolean isLogin() {
		String name = getUserName();
		if (name != null && !TextUtils.isEmpty(name)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isSavepwd() {
		return savepwd;
	}

	/**
	 * Also removes TOKEN_TIME, which no setter here writes; IS_CHECKED and savepwd are left
	 * untouched.
	 */
	public void logout() {
		PreferenceUtil.getInstance().remove("USER_NAME");
		PreferenceUtil.getInstance().remove("USER_NICKNAME");
		PreferenceUtil.getInstance().remove("USER_PASSWORD");
		PreferenceUtil.getInstance().remove("TOKEN");
		PreferenceUtil.getInstance().remove("TOKEN_SECRET");
		PreferenceUtil.getInstance().remove("TOKEN_TIME");
		// Nulling the fields matters: otherwise the getters would keep returning the cached values
		// instead of consulting the cleared preferences.
		userName = null;
		userNickName = null;
		userPassword = null;
		userToken = null;
		userTokenSecret = null;
	}

	public void setSavepwd(boolean savepwd) {
		this.savepwd = savepwd;
		PreferenceUtil.getInstance().putBoolean("IS_CHECKED", this.savepwd);
	}

	public void setUserName(String userName) {
		this.userName = userName;
		PreferenceUtil.getInstance().putString("USER_NAME", this.userName);
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
		PreferenceUtil.getInstance()
				.putString("USER_NICKNAME", this.userNickName);
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
		PreferenceUtil.getInstance().putString("USER_PASSWORD",
				this.userPassword);
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
		PreferenceUtil.getInstance().putString("TOKEN", this.userToken);
	}

	public void setUserTokenSecret(String userTokenSecret) {
		this.userTokenSecret = userTokenSecret;
		PreferenceUtil.getInstance().putString("TOKEN_SECRET",
				this.userTokenSecret);
	}

}
