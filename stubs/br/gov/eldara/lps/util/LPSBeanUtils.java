/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: leitura e escrita de propriedades por nome (também aninhadas, "a.b"), sobre o
 * commons-beanutils.
 */
package br.gov.eldara.lps.util;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.NestedNullException;
import org.apache.commons.beanutils.PropertyUtils;

public final class LPSBeanUtils {

    private LPSBeanUtils() {
    }

    /** Valor da propriedade; null quando um objeto do caminho é nulo. */
    public static Object getProperty(Object bean, String propriedade) {
        try {
            return PropertyUtils.getProperty(bean, propriedade);
        } catch (NestedNullException e) {
            return null;
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(propriedade, e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(propriedade, e.getCause());
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(propriedade, e);
        }
    }

    public static void setProperty(Object bean, String propriedade, Object valor) {
        try {
            PropertyUtils.setProperty(bean, propriedade, valor);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(propriedade, e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(propriedade, e.getCause());
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(propriedade, e);
        }
    }
}
