// Stands in for com.tencent.imsdk.v2.V2TIMUserFullInfo of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A user's IM profile. Custom keys are given without the "Tag_Profile_Custom_" prefix, as in the SDK.
 * setSelfInfo sends only the fields that were set.
 */
public class V2TIMUserFullInfo {
    String userID;
    String nickName;
    String faceUrl;
    int role;
    long birthday;
    HashMap<String, byte[]> customInfo = new HashMap<>();
    final transient Set<String> modified = new LinkedHashSet<>();

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
        modified.add("nickName");
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        modified.add("faceUrl");
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
        modified.add("role");
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
        modified.add("birthday");
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(HashMap<String, byte[]> customInfo) {
        this.customInfo = customInfo == null ? new HashMap<String, byte[]>() : customInfo;
        modified.add("customInfo");
    }
}
