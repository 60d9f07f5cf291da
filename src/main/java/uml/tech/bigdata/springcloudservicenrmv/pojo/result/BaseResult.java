/*
 * Common response envelope that the result classes extend, holding a status code, an error
 * message, a stack trace and the call timing. The start time is set when the object is built and
 * the end time on its first read, and the execution time is worked out from the two.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 结果基类：异常信息存在
 */
@ApiModel("通用结果集")
public class BaseResult implements Serializable {

    /**
     * Defaults to 0, the success code, so a result that nobody marks reports success.
     */
    @ApiModelProperty(value = "响应状态；成功返回0，非0代表失败", required = true)
    private Integer status = 0;
    @ApiModelProperty(value = "错误描述")
    private String message;
    @ApiModelProperty(value = "接口调用开始时间", required = true)
    private Date timestamp = new Date();
    @ApiModelProperty(value = "接口调用结束时间", required = true)
    private Date end;
    @ApiModelProperty(value = "接口调用执行时间", required = true)
    private Long execution;
    @ApiModelProperty(value = "错误堆栈")
    private String trace;

    /**
     * Computed on each call as end minus start in milliseconds, e.g. start 1000 and end 1250 give
     * 250.
     */
    public Long getExecution() {
        return this.getEnd().getTime() - this.getTimestamp().getTime();
    }

    /**
     * The first read sets the end time to now, and later reads return that same value, so the end
     * is when it is first read unless setEnd is called earlier.
     */
    public Date getEnd() {
        if (this.end == null) {
            this.setEnd(new Date());
        }
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getTrace() {
        return trace;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }
}
