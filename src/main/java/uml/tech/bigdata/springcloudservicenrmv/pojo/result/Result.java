/*
 * Generic response envelope that adds one typed data payload to the common fields; the static
 * factories build the success and failure cases.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.result;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * RESTful接口结果
 */
@ApiModel("响应信息")
public class Result<T> extends BaseResult {

    @ApiModelProperty(value = "响应结果")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Result() {
    }

    /**
     * Package-private, so code outside this package builds instances through the factories or
     * through the no-argument constructor and setters.
     */
    Result(Integer status, T data) {
        this.setStatus(status);
        this.data = data;
    }

    Result(Integer status, String msg, T data) {
        this.setStatus(status);
        this.setMessage(msg);
        this.data = data;
    }

    /**
     * Status 0 with the given payload and no message.
     */
    public static <T> Result<T> SUCCESS(T data) {
        return new Result<>(0, data);
    }

    /**
     * Status 1 with the message and a null payload.
     */
    public static <T> Result<T> FAILURE(String msg) {
        return new Result<>(1, msg, null);
    }
}
