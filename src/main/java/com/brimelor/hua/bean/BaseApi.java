/*
 * Base response type: subclasses inherit an error list, a message and an integer status, and
 * isSuccess compares that status with RespCode.SUCCESS.code.
 */
package com.brimelor.hua.bean;

import java.util.List;

/**
 * Describe:所有返回JSON基类
 */
public class BaseApi {

    public List<String> errors;
    public String msg;
    public int    status;

    public BaseApi() {
        // Status starts at 0, and whether that reads as success depends on the value of
        // RespCode.SUCCESS.code.
        this.status = 0;
    }

    public List<String> getErrors() {
        return this.errors;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return RespCode.SUCCESS.code == this.status ? true : false;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
