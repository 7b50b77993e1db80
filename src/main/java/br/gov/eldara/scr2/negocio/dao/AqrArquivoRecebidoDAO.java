package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.EstadoAQR;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Acesso aos arquivos recebidos (AQR).
 */
public class AqrArquivoRecebidoDAO extends AbstractDAO<AqrArquivoRecebido> {

    /**
     * Estados de um arquivo ainda em processamento: validação e processamento.
     */
    private static final List<EstadoAQR> EM_PROCESSAMENTO = new ArrayList<EstadoAQR>(EstadoAQR.L_VALIDACAO);

    static {
        EM_PROCESSAMENTO.addAll(EstadoAQR.L_WEB_EM_PROCESSAMENTO);
    }

    public AqrArquivoRecebidoDAO() {
        super(AqrArquivoRecebido.class);
    }

    /**
     * Arquivo do tipo informado (a correção parcial) ainda em processamento para a instituição e
     * data-base; o mais recente, ou null.
     */
    public AqrArquivoRecebido consultaArquivoCorrecaoParcial(final Integer cnpj, final CodigoDataBase dataBase,
            final TipoDocumento tipoDocumento) {
        return primeiro(criteria -> criteria.add(Restrictions.eq("instituicaoFinanceira.pk", cnpj))
                .add(Restrictions.eq("codigoDatabase", dataBase))
                .add(Restrictions.eq("tipoDocumento", tipoDocumento))
                .add(Restrictions.in("status", EM_PROCESSAMENTO))
                .addOrder(Order.desc("pk")));
    }
}
