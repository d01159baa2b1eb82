/**
 * Puts every JAXB-bound class in this package into one XML namespace with the cmd prefix, and
 * qualifies their elements with it.
 */
@XmlSchema(namespace = "https://causeway.apache.org/schema/cmd", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(namespaceURI = "https://causeway.apache.org/schema/cmd", prefix = "cmd"))
package org.apache.causeway.schema.cmd.v2;

import jakarta.xml.bind.annotation.XmlNs;
import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
