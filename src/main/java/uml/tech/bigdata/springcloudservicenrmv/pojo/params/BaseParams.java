/*
 * Declares no members; its only content is the Serializable contract.
 */
package uml.tech.bigdata.springcloudservicenrmv.pojo.params;

import java.io.Serializable;

public class BaseParams implements Serializable {
}
