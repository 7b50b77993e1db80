/*
 * Substituto (stubs/) do comportamento de máscara de entrada da biblioteca Wicket do fabricante,
 * escrito a partir dos usos no código (CNPJBehavior, ProtocoloBehavior, DataBaseIndicioBehavior...).
 * Máscara: '#' um dígito, 'A' uma letra ou dígito, os demais são literais. No navegador, a cada
 * tecla o valor do campo é refeito na máscara; o tamanho máximo é o da máscara.
 */
package br.gov.eldara.wicket.stuff.behavior;

import org.apache.wicket.Component;
import org.apache.wicket.behavior.AbstractBehavior;
import org.apache.wicket.markup.ComponentTag;
import org.apache.wicket.markup.html.IHeaderResponse;

public class FormattedFieldBehavior extends AbstractBehavior {

    private static final long serialVersionUID = 1L;

    private static final String SCRIPT = "function lpsMascara(campo, mascara) {\n"
            + "  var valor = campo.value.replace(/[^0-9A-Za-z]/g, '');\n"
            + "  var saida = '';\n"
            + "  var j = 0;\n"
            + "  for (var i = 0; i < mascara.length && j < valor.length; i++) {\n"
            + "    var m = mascara.charAt(i);\n"
            + "    if (m == '#') {\n"
            + "      while (j < valor.length && !/[0-9]/.test(valor.charAt(j))) { j++; }\n"
            + "      if (j < valor.length) { saida += valor.charAt(j++); }\n"
            + "    } else if (m == 'A') {\n"
            + "      saida += valor.charAt(j++);\n"
            + "    } else {\n"
            + "      saida += m;\n"
            + "    }\n"
            + "  }\n"
            + "  if (campo.value != saida) { campo.value = saida; }\n"
            + "}\n";

    private final String mask;

    public FormattedFieldBehavior(String mask) {
        this.mask = mask;
    }

    @Override
    public void renderHead(IHeaderResponse response) {
        response.renderJavascript(SCRIPT, "lpsMascara");
    }

    @Override
    public void onComponentTag(Component component, ComponentTag tag) {
        tag.put("maxlength", mask.length());
        tag.put("onkeyup", "lpsMascara(this, '" + mask + "');");
    }
}
