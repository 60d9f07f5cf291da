/*
 * Turns any exception that escapes a controller into a Result body, logging it first.
 */
package uml.tech.bigdata.springcloudservicenrmv.config.spring;

import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import uml.tech.bigdata.springcloudservicenrmv.pojo.result.Result;

/**
 * 全局异常捕获
 */
@RestControllerAdvice
public class GlobalExceptionHandler {
    Log log = LogFactory.get();

    @ExceptionHandler(value = Exception.class)
    @ResponseStatus(code = HttpStatus.OK)
    public Result handler(Exception e) {
        log.error(e);
        Result result = new Result();
        result.setStatus(HttpStatus.SERVICE_UNAVAILABLE.value());
        result.setMessage(ExceptionUtil.getMessage(e));
        result.setTrace(ExceptionUtil.stacktraceToString(e));
        return result;
    }

}
