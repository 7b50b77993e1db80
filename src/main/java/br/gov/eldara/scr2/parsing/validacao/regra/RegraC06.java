package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>Regra C06: se o tipo de informação adicional (Inf.Ad.Tp) for de cedente, os campos Cd, Pc e
 * CdIdent devem estar preenchidos e, se a data de cessão (Inf.Ad.Cd) for igual ou posterior
 * a janeiro de 2012, o campo VL também.</p>
 * 
 */
public class RegraC06 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
    
    /**
     * Construtor.
     */
    public RegraC06(boolean isRegistrarErro) {
        // The flag is kept by ControleRegistroAvisoErro and governs how
        // registrarMensagemRelatorioErro records the message.
        super(isRegistrarErro);
    }
    
    /**
     * Realiza a validação da regra C06.
     * 
     * @param evolucaoOperacao AbstractEvolucaoOperacao<?>
     * @param relatorioErro IRelatorioErro
     * @see RegraValidacao#validar(Object, IRelatorioErro)
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {
        // Only the operation is null-checked. The list of informações adicionais is iterated
        // directly and must be non-null. Null entries inside it are skipped.
        if (evolucaoOperacao == null) {
            return;
        }
        for (AbstractInformacaoAdicional inf : evolucaoOperacao.getInformacoesAdicionais()) {
            // Applies only to types 0102, 0103 and 0104. Type 0101 is checked by RegraC05.
            if (inf != null && verificaSeInformacaoCedente(inf) && validaCamposObrigatorios(inf)) {
                // Unlike RegraC05, the error is identified by the contract code. Several bad
                // entries in one operation give identical messages.
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C06,
                        evolucaoOperacao.getCodigoContrato(),
                        evolucaoOperacao.getNumeroRemessa(),
                        evolucaoOperacao.getNumeroParteRemessa(),
                        evolucaoOperacao.getNumeroLinha());
            }
        }
    }

    /**
     * 
     * Verifica se o registro possui todos os campos obrigatórios.
     * 
     * @param inf AbstractInformacaoAdicional
     * @return verdadeiro caso algum campo esteja vazio
     */
    private boolean validaCamposObrigatorios(AbstractInformacaoAdicional inf) {
        // Adds CdIdent to the fields RegraC05 requires. Because of short-circuiting, the date is
        // parsed only when Cd, Pc and CdIdent are all filled.
        return inf.getInfCd() == null || inf.getInfPc() == null
                || inf.getInfCdIdent() == null || verificaValorNegociado(inf.getInfCd(), inf.getInfVl());
    }

    /**
     * Verifica se a informação adicional é de cedente.
     * 
     * @param infInformacaoAdicional AbstractInformacaoAdicional
     * @return verdadeiro se informação adicional for cedente
     */
    private boolean verificaSeInformacaoCedente(AbstractInformacaoAdicional infInformacaoAdicional) {
        return TipoInformacaoAdicional.INF_ADICIONAL_0102.equals(infInformacaoAdicional.getInfCdTp())
                   || TipoInformacaoAdicional.INF_ADICIONAL_0103.equals(infInformacaoAdicional.getInfCdTp())
                   || TipoInformacaoAdicional.INF_ADICIONAL_0104.equals(infInformacaoAdicional.getInfCdTp());
    }

    /**
     * Verifica se o valor negociado está preenchido para operações a partir de janeiro de 2012.
     * 
     * @param dataCedida String - data de cessão
     * @param valorNegociado {@link BigDecimal}
     * @return <b>true </b>caso a data de cessão seja igual ou apos janeiro de 2012 e o valor negociado não estiver preenchido, caso contrario falso
     */
    private boolean verificaValorNegociado(String dataCedida, BigDecimal valorNegociado) {
        // Same rule as RegraC05: a Cd that parses to null never fails. The cutoff is inclusive, so
        // Cd "2012-01-01" with VL null fails and "2011-12-31" passes.
        Date dtCedida = DateUtil.getDateFromStringSemLog(dataCedida);
        Date dataComparacao =  DateUtil.getDateFromStringSemLog("2012-01-01");
        
        if (dtCedida == null || dataComparacao == null) {
            return false;
        }
        
        return dtCedida.compareTo(dataComparacao) >= 0 && valorNegociado == null;
               
    }
    
    /**
     * Não usado
     * @param relatorioErro IRelatorioErro
     * @see RegraValidacao#concluirValidacao(IRelatorioErro)
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {

    }

    /**
     * Não usado
     * @param relatorioErro IRelatorioErro
     * @see RegraValidacao#concluirValidacaoPai(IRelatorioErro)
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

    }

}
