package org.apache.causeway.schema.common.v2;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Whether an execution invoked an action or edited a property.
 */
@XmlType(name = "interactionType")
@XmlEnum
public enum InteractionType {

    ACTION_INVOCATION,
    PROPERTY_EDIT

}
