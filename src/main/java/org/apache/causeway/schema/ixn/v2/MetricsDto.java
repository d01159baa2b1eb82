package org.apache.causeway.schema.ixn.v2;

import jakarta.inject.Named;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

import org.apache.causeway.schema.common.v2.PeriodDto;

/**
 * The actual metrics captured about an execution.
 *
 *
 * <p>
 * Java class for metricsDto complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "metricsDto", propOrder = {
    "timings",
    "objectCounts"
})
@Named("causeway.schema.ixn.v2.MetricsDto")
public class MetricsDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(required = true)
    protected PeriodDto timings;
    @XmlElement(required = true)
    protected ObjectCountsDto objectCounts;

    /**
     * The timings for this execution.
     *
     * @return possible object is {@link PeriodDto }
     *
     */
    public PeriodDto getTimings() {
        return timings;
    }

    /**
     * Sets the value of the timings property.
     *
     * @param value
     *            allowed object is {@link PeriodDto }
     *
     */
    public void setTimings(PeriodDto value) {
        this.timings = value;
    }

    /**
     * The object counts for this execution.
     *
     * @return possible object is {@link ObjectCountsDto }
     *
     */
    public ObjectCountsDto getObjectCounts() {
        return objectCounts;
    }

    /**
     * Sets the value of the objectCounts property.
     *
     * @param value
     *            allowed object is {@link ObjectCountsDto }
     *
     */
    public void setObjectCounts(ObjectCountsDto value) {
        this.objectCounts = value;
    }

}
