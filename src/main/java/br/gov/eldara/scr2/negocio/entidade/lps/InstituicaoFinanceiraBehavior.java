package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.util.GenericsUtil;
import br.gov.eldara.scr2.negocio.dao.IfnInstFinancDAO;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import org.apache.commons.collections.iterators.EmptyIterator;
import org.apache.wicket.extensions.ajax.markup.html.autocomplete.AutoCompleteBehavior;
import org.apache.wicket.markup.ComponentTag;
import org.apache.wicket.util.convert.ConversionException;

/**
 * Autocomplete for institution fields. The typed text is first read as a CNPJ and looked up
 * exactly, and when it cannot be parsed it is used as a name fragment. Suggestions are shown
 * through InstituicaoTextRenderer, so each one reads as the formatted CNPJ, followed by the name
 * when there is one.
 */
public class InstituicaoFinanceiraBehavior extends AutoCompleteBehavior<IfnInstFinanc> {

    private static final int AUTO_COMPLETE_MIN_INPUT_SIZE = 2;

    private static final int AUTO_COMPLETE_MAX_LIST_SIZE = 50;

    private static final long serialVersionUID = 1L;

    /**
     * Transient so it is not serialized with the component; getInstituicaoFinanceiraDao fetches it
     * again from ContextoUtil whenever it is null.
     */
    private transient IfnInstFinancDAO instituicaoFinanceiraDao;

    public InstituicaoFinanceiraBehavior() {
        super(new InstituicaoTextRenderer(), true);
    }

    private IfnInstFinancDAO getInstituicaoFinanceiraDao() {
        if (instituicaoFinanceiraDao == null) {
            instituicaoFinanceiraDao = ContextoUtil.getBean(IfnInstFinancDAO.class);
        }

        return instituicaoFinanceiraDao;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Iterator<IfnInstFinanc> getChoices(String input) {
        // Null input, or input shorter than two characters, yields an empty iterator without any
        // query: typing "1" shows nothing.
        if (input != null && input.length() >= AUTO_COMPLETE_MIN_INPUT_SIZE) {
            try {
                Integer cnpj = (Integer) new CNPJConverter().convertToObject(input, Locale.getDefault());
                IfnInstFinanc instituicao = getInstituicaoFinanceiraDao().consultaPorCnpj(cnpj);
                if (instituicao == null) {
                    return GenericsUtil.checkedIterator(EmptyIterator.INSTANCE, IfnInstFinanc.class);
                }
                return Arrays.asList(instituicao).iterator();
            } catch (ConversionException e) {
                return getInstituicaoFinanceiraDao().listarInstituicoesFinanceiras(input,
                        AUTO_COMPLETE_MAX_LIST_SIZE).iterator();
            }
        } else {
            return GenericsUtil.checkedIterator(EmptyIterator.INSTANCE, IfnInstFinanc.class);
        }
    }

    @Override
    protected void onComponentTag(final ComponentTag tag) {
        // Turns off the browser's own autocomplete so it does not cover the suggestion list.
        tag.getAttributes().put("autocomplete", "off");
    }
}
