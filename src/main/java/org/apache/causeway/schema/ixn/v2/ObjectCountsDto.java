package org.apache.causeway.schema.ixn.v2;

import jakarta.inject.Named;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

import org.apache.causeway.schema.common.v2.DifferenceDto;

/**
 * The object counts captured about an execution.
 *
 *
 * <p>
 * Java class for objectCountsDto complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "objectCountsDto", propOrder = {
    "loaded",
    "dirtied"
})
@Named("causeway.schema.ixn.v2.ObjectCountsDto")
public class ObjectCountsDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(required = true)
    protected DifferenceDto loaded;
    @XmlElement(required = true)
    protected DifferenceDto dirtied;

    /**
     * The number of objects loaded.
     *
     * <p>
     * Typically this is calculated by counting all referenced persistent
     * objects in all parameters and/or the returned object.
     *
     *
     * @return possible object is {@link DifferenceDto }
     *
     */
    public DifferenceDto getLoaded() {
        return loaded;
    }

    /**
     * Sets the value of the loaded property.
     *
     *
     * @param value
     *            allowed object is {@link DifferenceDto }
     *
     */
    public void setLoaded(DifferenceDto value) {
        this.loaded = value;
    }

    /**
     * The number of objects dirtied.
     *
     * <p>
     * Typically this is the actions target object
     *
     *
     * @return possible object is {@link DifferenceDto }
     *
     */
    public DifferenceDto getDirtied() {
        return dirtied;
    }

    /**
     * Sets the value of the dirtied property.
     *
     * @param value
     *            allowed object is {@link DifferenceDto }
     *
     */
    public void setDirtied(DifferenceDto value) {
        this.dirtied = value;
    }

}
