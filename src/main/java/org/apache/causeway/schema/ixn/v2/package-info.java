/**
 * Places the XML elements of this package's JAXB classes in one namespace, qualifies local
 * elements too, and declares the prefix ixn for it.
 */
@XmlSchema(namespace = "https://causeway.apache.org/schema/ixn", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(namespaceURI = "https://causeway.apache.org/schema/ixn", prefix = "ixn"))
package org.apache.causeway.schema.ixn.v2;

import jakarta.xml.bind.annotation.XmlNs;
import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
