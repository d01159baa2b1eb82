/**
 * Puts every JAXB-bound class in this package into one XML namespace with the com prefix,
 * qualifying their elements.
 */
@XmlSchema(namespace = "https://causeway.apache.org/schema/common", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(namespaceURI = "https://causeway.apache.org/schema/common", prefix = "com"))
package org.apache.causeway.schema.common.v2;

import jakarta.xml.bind.annotation.XmlNs;
import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
