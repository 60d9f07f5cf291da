/*
 * Stand-in for the platform's mail SDK (uml.tech.bigdata.sdkmail), which is not published; no
 * mail server here. sendMail writes the mail to the log.
 */
package uml.tech.bigdata.sdkmail;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

public class MailSdk {
    Log log = LogFactory.get();

    public void sendMail(String to, String subject, String content, boolean html) {
        log.info("mail to {} (html: {}): {}\n{}", to, html, subject, content);
    }
}
