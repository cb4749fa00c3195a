/*
 * Holds one order's OrderData next to a list of employee entries typed by the Employee class
 * nested in ServicesDetailData, and both fields stay null until their setters run.
 */
package com.fennovo.xplan.entity;

import java.util.List;

public class OrderDetailData extends BaseEntity {

    private OrderData info;
    private List<ServicesDetailData.Employee> employeeList;

    public OrderData getInfo() {
        return info;
    }

    public void setInfo(OrderData info) {
        this.info = info;
    }

    public List<ServicesDetailData.Employee> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<ServicesDetailData.Employee> employeeList) {
        this.employeeList = employeeList;
    }
}
