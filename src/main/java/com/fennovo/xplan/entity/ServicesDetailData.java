/*
 * Joins one service's info with its list of technicians; each Employee is Serializable and
 * read-only.
 */
package com.fennovo.xplan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A service with its technicians.
 */
public class ServicesDetailData extends BaseEntity {

    private ServicesData info;
    private List<Employee> employeeList;

    public ServicesData getInfo() {
        return info;
    }

    public List<Employee> getEmployeeList() {
        return employeeList;
    }

    /**
     * A technician.
     */
    public static class Employee implements Serializable {
        /**
         * The technician's own id, held apart from the service data in info.
         */
        private int employee_id;
        private String employee_name;
        private String employee_thumb;
        /**
         * Spelled descrition to match the reply's key, since Gson maps fields by name; renaming
         * the field would leave it null.
         */
        private String employee_descrition;
        private int work_year;

        public int getEmployee_id() {
            return employee_id;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public String getEmployee_thumb() {
            return employee_thumb;
        }

        public String getEmployee_descrition() {
            return employee_descrition;
        }

        public int getWork_year() {
            return work_year;
        }
    }
}
