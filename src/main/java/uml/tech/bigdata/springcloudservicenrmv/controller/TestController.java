/*
 * Test endpoints under /test for checking request binding and error handling: one accepts a JSON
 * body, one echoes a parameter, and one throws.
 */
package uml.tech.bigdata.springcloudservicenrmv.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.springcloudservicenrmv.pojo.params.TokenParam;
import uml.tech.bigdata.springcloudservicenrmv.pojo.result.Result;

@RestController
@RequestMapping("/test")
@CrossOrigin
@Api(tags = "测试接口")
public class TestController {

	@PostMapping("/post")
	@ApiOperation(value = "post测试", notes = "测试接口")
	public Result post(@RequestBody TokenParam body) {
		Result result = new Result();
		return result;
	}

	@PostMapping("/get")
	@ApiOperation(value = "get测试", notes = "测试接口")
	public Result get(@RequestParam(required = true) String id) {
		Result result = new Result();
		result.setData(id);
		return result;
	}

	@PostMapping("/error")
	@ApiOperation(value = "错误测试", notes = "测试方法异常")
	public Result error() {
		// Integer division by zero throws ArithmeticException on every call, so the return below
		// is never reached.
		int i = 1 / 0;
		return new Result();
	}


}
