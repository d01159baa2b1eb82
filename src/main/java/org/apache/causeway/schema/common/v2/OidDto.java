/*
 * Holds an object identity as two required XML attributes, type and id, with plain accessors; the
 * tests turn bookmarks into it with toOidDto and back with forOidDto.
 */
package org.apache.causeway.schema.common.v2;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * The identity of a domain object: the logical name of its type and its identifier.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "oidDto")
public class OidDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both attributes are required in the binding, but nothing in this class checks them for null.
     */
    @XmlAttribute(name = "type", required = true)
    protected String type;
    @XmlAttribute(name = "id", required = true)
    protected String id;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
