/*
 * Holds what an order-commit preview needs: an Info with service name, price and amount to pay, a
 * voucher summary, the employees to choose from, a protocol text, an authentication flag and the
 * bookable service times. Info, VoucherInfo and ServiceTime are inner non-static classes, so their
 * instances need an enclosing CommitOrderPreData. No toString is defined, so printing shows
 * Object's default form.
 */
package com.fennovo.xplan.entity;

import java.util.List;

/**
 * 提交订单预览数据
 */
public class CommitOrderPreData extends BaseEntity {
    private Info info;
    private VoucherInfo voucherInfo;
    /**
     * Reuses the Employee type nested in ServicesDetailData instead of defining one here.
     */
    private List<ServicesDetailData.Employee> employeeList;
    private String protocol;
    /**
     * An int flag that is 0 when never set; this class does not interpret its values.
     */
    private int is_authentication;
    private List<ServiceTime> serviceTimeList;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public VoucherInfo getVoucherInfo() {
        return voucherInfo;
    }

    public void setVoucherInfo(VoucherInfo voucherInfo) {
        this.voucherInfo = voucherInfo;
    }

    public List<ServicesDetailData.Employee> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<ServicesDetailData.Employee> employeeList) {
        this.employeeList = employeeList;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(int is_authentication) {
        this.is_authentication = is_authentication;
    }

    public List<ServiceTime> getServiceTimeList() {
        return serviceTimeList;
    }

    public void setServiceTimeList(List<ServiceTime> serviceTimeList) {
        this.serviceTimeList = serviceTimeList;
    }

    public class Info {
        String service_name;
        String service_price;
        /**
         * service_price and need_pay are separate strings; nothing here derives one from the other
         * or from the voucher.
         */
        String need_pay;

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getService_price() {
            return service_price;
        }

        public void setService_price(String service_price) {
            this.service_price = service_price;
        }

        public String getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }
    }

    public class VoucherInfo {
        String money;
        String money_meet;
        /**
         * An int that is 0 when never set; this class does not act on it.
         */
        int is_show;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney_meet() {
            return money_meet;
        }

        public void setMoney_meet(String money_meet) {
            this.money_meet = money_meet;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }
    }

    public class ServiceTime {
        /**
         * Pairs an int time_id with its text; nothing checks that ids are unique across
         * serviceTimeList.
         */
        int time_id;
        String timeText;

        public String getTimeText() {
            return timeText;
        }

        public void setTimeText(String timeText) {
            this.timeText = timeText;
        }

        public int getTime_id() {
            return time_id;
        }

        public void setTime_id(int time_id) {
            this.time_id = time_id;
        }
    }


}
