package br.gov.eldara.app.stuff.util.props;

import java.beans.Introspector;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.implementation.MethodDelegation;
import net.bytebuddy.implementation.bind.annotation.Origin;
import net.bytebuddy.implementation.bind.annotation.RuntimeType;
import net.bytebuddy.matcher.ElementMatchers;

/**
 * Nomes de propriedades sem strings soltas: <code>getPropertyObject(Classe.class)</code> devolve um
 * objeto gravador (subclasse gerada em tempo de execução, também de classes abstratas) cujos
 * getters só registram o nome da propriedade chamada e devolvem o valor padrão do tipo (null, 0,
 * false); <code>property(gravador.getX())</code> devolve então "x".
 * <p>
 * Ex.: <code>PropertyUtils.property(PropertyUtils.getPropertyObject(Dtb.class).getPk())</code> dá
 * "pk". O registro é por thread. Getters final não são interceptados.
 */
public final class PropertyUtils {

    private static final ThreadLocal<String> ULTIMA_PROPRIEDADE = new ThreadLocal<String>();

    private static final Map<Class<?>, Class<?>> CLASSES_GRAVADORAS = new ConcurrentHashMap<Class<?>, Class<?>>();

    /**
     * Não invocar.
     */
    private PropertyUtils() {
    }

    /**
     * Objeto gravador da classe (o construtor sem argumentos da classe é executado).
     *
     * @param classe classe (concreta ou abstrata) com construtor sem argumentos visível
     * @return instância cujos getters registram o nome da propriedade
     */
    @SuppressWarnings("unchecked")
    public static <T> T getPropertyObject(final Class<T> classe) {
        final Class<?> gravadora = CLASSES_GRAVADORAS.computeIfAbsent(classe, PropertyUtils::criarClasseGravadora);
        try {
            return (T) gravadora.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Não foi possível criar o gravador de " + classe.getName(), e);
        }
    }

    /**
     * Nome da última propriedade lida num objeto gravador desta thread.
     *
     * @param valorGetter resultado do getter (ignorado, serve só para a chamada ficar no argumento)
     * @return nome da propriedade, ex.: "pk" para getPk()
     * @throws IllegalStateException se nenhum getter de gravador foi chamado antes
     */
    public static String property(final Object valorGetter) {
        final String nome = ULTIMA_PROPRIEDADE.get();
        ULTIMA_PROPRIEDADE.remove();
        if (nome == null) {
            throw new IllegalStateException("Nenhum getter de objeto de PropertyUtils.getPropertyObject foi chamado.");
        }
        return nome;
    }

    private static Class<?> criarClasseGravadora(final Class<?> classe) {
        return new ByteBuddy()
                .subclass(classe)
                .method(ElementMatchers.isGetter())
                .intercept(MethodDelegation.to(Gravador.class))
                .make()
                .load(classe.getClassLoader())
                .getLoaded();
    }

    /**
     * Intercepta os getters do objeto gravador.
     */
    public static final class Gravador {

        private Gravador() {
        }

        @RuntimeType
        public static Object gravar(@Origin final Method getter) {
            final String nome = getter.getName();
            final int prefixo = nome.startsWith("is") ? 2 : 3;
            ULTIMA_PROPRIEDADE.set(Introspector.decapitalize(nome.substring(prefixo)));
            return valorPadrao(getter.getReturnType());
        }

        private static Object valorPadrao(final Class<?> tipo) {
            // Valor padrão do tipo primitivo já embrulhado (0, 0L, false...), lido de um array novo.
            return tipo.isPrimitive() && tipo != void.class ? Array.get(Array.newInstance(tipo, 1), 0) : null;
        }
    }
}
