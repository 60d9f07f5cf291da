/*
 * Answers GET requests for the root path by redirecting to doc.html; the "redirect:" prefix makes
 * Spring send an HTTP redirect instead of rendering a template.
 */
package uml.tech.bigdata.springcloudservicenrmv.controller;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@RestController
@RequestMapping("/")
@CrossOrigin
public class IndexController {
    @GetMapping("/")
    public ModelAndView index() {
        return new ModelAndView("redirect:doc.html");
    }
}
