package xmlcomponents.autoparse.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field as an XML property; kept at runtime so it can be read reflectively.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface XmlProperty {

    /**
     * Kinds of XML content a property can map to; ANY_ELEMENT is the default.
     */
    enum XmlPropertyType {
        TEXT_NODE, ANY_ELEMENT
    }

    /**
     * Properties are required unless explicitly marked optional.
     */
    boolean optional() default false;
    XmlPropertyType type() default XmlPropertyType.ANY_ELEMENT;
    String valueName() default "";
}
