/*
 * Request with a token, the friend's friends_uuid and the new friend_remark_name; nothing here
 * checks that the name is non-empty.
 */
package cn.sylato.bean.json;

/**
 * Body of changing the remark name of a friend.
 */
public class UpdateRemarkJsonBean {
    String token;
    String friends_uuid;
    String friend_remark_name;

    public void setToken(String token) {
        this.token = token;
    }

    public void setFriends_uuid(String friends_uuid) {
        this.friends_uuid = friends_uuid;
    }

    public void setFriend_remark_name(String friend_remark_name) {
        this.friend_remark_name = friend_remark_name;
    }
}
