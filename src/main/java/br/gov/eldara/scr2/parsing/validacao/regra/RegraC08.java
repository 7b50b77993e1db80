package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.PorteCliente;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.DateUtil;

import java.util.Date;

/**
 * <p>
 * Confirmar o porte de pessoa física de acordo com data da operação.
 * </p>
 * <p>
 * Para operações contratadas a partir de julho de 2011, o porte do cliente pessoa física deve
 * pertencer ao conjunto de códigos válidos.
 * </p>
 * 
 */
public class RegraC08 extends ControleRegistroAvisoErro implements
        RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Data base - Julho/2011
     */
    private static final Date DATA_BASE_JULHO = DateUtil.getDateFromStringSemLog("2011-07-01");

    /**
     * Construtor
     * 
     * @param isRegistrarErro boolean
     */
    public RegraC08(boolean isRegistrarErro) {
        // The flag is kept by ControleRegistroAvisoErro and governs how
        // registrarMensagemRelatorioErro records the message.
        super(isRegistrarErro);
    }

    /**
     * Realiza a validação da regra C08.
     * 
     * @param eopEvolucaoOperacao {@link AbstractEvolucaoOperacao}
     * @param relatorioErro {@link IRelatorioErro} - utilizado para guardar o descritivo da mensagem de erro relativo a operação
     * @see RegraValidacao#validar(Object, IRelatorioErro)
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
            IRelatorioErro relatorioErro) {
        // Applies only to non-PJ clients with a known tipo and a contract date. A null tipo skips
        // the rule instead of being treated as PF.
        if (eopEvolucaoOperacao != null && eopEvolucaoOperacao.getDataContratacao() != null
                && eopEvolucaoOperacao.getEvolucaoCliente() != null
                && eopEvolucaoOperacao.getEvolucaoCliente().getTipoCliente() != null
                && !TipoCliente.isTipoPessoaJuridica(eopEvolucaoOperacao.getEvolucaoCliente()
                        .getTipoCliente())) {
            realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
        }
    }
    
    

    /**
     * Não usado.
     *  
     * @param relatorioErro {@link IRelatorioErro}
     * @see RegraValidacao#concluirValidacao(IRelatorioErro)
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {

    }

    /**
     * 
     * Utiliza o valor do porte do cliente e a data de contratação para que sejam realizadas as
     * devidas validações.
     * 
     * @param eopEvolucaoOperacao {@link AbstractEvolucaoOperacao}
     * @param relatorioErro {@link IRelatorioErro} - utilizado para guardar o descritivo da mensagem de erro relativo a operação
     */
    private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
            IRelatorioErro relatorioErro) {
        // The cutoff is inclusive: a contract dated 2011-07-01 is checked, one dated 2011-06-30 is
        // not. The contract date goes through DateUtil.getDateFromLocalDate so it can be compared
        // with the Date constant.
        if (DateUtil.getDateFromLocalDate(eopEvolucaoOperacao.getDataContratacao())
                .compareTo(DATA_BASE_JULHO) >= 0) {
            // A null porte counts as invalid, so a PF operation from July 2011 on with no porte is
            // reported. RegraC07 instead skips a null porte.
            if (!verificaPorteValido(eopEvolucaoOperacao.getEvolucaoCliente().getPorte())) {
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C08,
                        eopEvolucaoOperacao.getNumeroRemessa(),
                        eopEvolucaoOperacao.getNumeroParteRemessa(),
                        eopEvolucaoOperacao.getNumeroLinha());
            }
        }
    }

    /**
     * Verifica se o porte de um cliente é valido
     * 
     * @param porteCliente {@link PorteCliente}
     * @return verdadeiro se o porte pertencer ao conjunto de códigos válidos
     */
    private boolean verificaPorteValido(PorteCliente porteCliente) {
        
        boolean resultado = false;
        
        // A switch on a null enum throws, so null has to be handled before the switch.
        if (porteCliente != null) {
            // Accepts the five shared codes plus the four PF salary ranges; the order of the cases
            // does not matter. Any other code is invalid.
            switch (porteCliente) {
                case PF_OU_PJ_INDISPONIVEL:
                case PF_SEM_RENDIMENTO_OU_PJ_MICRO:
                case PF_ATE_1_SALARIO_OU_PJ_PEQUENO:
                case PF_DE_1_A_2_SALARIOS_OU_PJ_MEDIO:
                case PF_DE_2_A_3_SALARIOS_OU_PJ_GRANDE:
                case PF_DE_3_A_5_SALARIOS:
                case PF_ACIMA_20_SALARIOS:
                case PF_DE_10_A_20_SALARIOS:
                case PF_DE_5_A_10_SALARIOS:
                    resultado = true;
                    break;
                default: 
                    resultado = false;
            }
        }
        
        return resultado;
    }

    /**
     * Não é usado
     * 
     * @param relatorioErro {@link IRelatorioErro}
     * @see RegraValidacao#concluirValidacaoPai(IRelatorioErro)
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

    }

}
