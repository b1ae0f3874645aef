package com.ss.unifysdk.common.cp.bean;

/**
 * Stand-in for the channel SDK's order to pay, which can't be had here.
 */
public class PayParam {
    private String cpOrderId;
    private int count;
    private int price;
    private String serverName;
    private String serverID;
    private String roleName;
    private String roleID;
    private String productDesc;
    private String productName;
    private String productId;
    private String cpNotifyUrl;
    private String extend;

    public PayParam setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
        return this;
    }

    public PayParam setCount(int count) {
        this.count = count;
        return this;
    }

    public PayParam setPrice(int price) {
        this.price = price;
        return this;
    }

    public PayParam setServerName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public PayParam setServerID(String serverID) {
        this.serverID = serverID;
        return this;
    }

    public PayParam setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public PayParam setRoleID(String roleID) {
        this.roleID = roleID;
        return this;
    }

    public PayParam setProductDesc(String productDesc) {
        this.productDesc = productDesc;
        return this;
    }

    public PayParam setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public PayParam setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public PayParam setCpNotifyUrl(String cpNotifyUrl) {
        this.cpNotifyUrl = cpNotifyUrl;
        return this;
    }

    public PayParam setExtend(String extend) {
        this.extend = extend;
        return this;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    @Override
    public String toString() {
        return "PayParam{"
                + "cpOrderId=" + cpOrderId
                + ", count=" + count
                + ", price=" + price
                + ", serverName=" + serverName
                + ", serverID=" + serverID
                + ", roleName=" + roleName
                + ", roleID=" + roleID
                + ", productDesc=" + productDesc
                + ", productName=" + productName
                + ", productId=" + productId
                + ", cpNotifyUrl=" + cpNotifyUrl
                + ", extend=" + extend + "}";
    }
}
