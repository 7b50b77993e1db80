package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.EnumSet;
import java.util.Set;

/**
 *
 * Regra de validação que registra erro quando a modalidade de operação '1350'
 * é informada com a natureza de operação 01.
 * Validação indentificada como 3.10.2.2.68
 * 
 */
public class RegraS66 extends ControleRegistroAvisoErro 
                  implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Naturezas de operação que geram erro na modalidade '1350'.
     */
    protected static final Set<NaturezaOperacao> NATUREZAS_OP =  //
    EnumSet.of(NaturezaOperacao.OP_01); 
    
    /**
     * Construtor.
     * @param isRegistrarErro Registra ou não erro nas validações.
     */
    public RegraS66(final boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    /**
     * {@inheritDoc}
     */
    public void validar(final AbstractEvolucaoOperacao<?> eop,
                        final IRelatorioErro relatorio) {
        // Null operations are ignored.
        if (eop != null) { 
            boolean modalidadeEsperada = 
                verificaModalidadeOperacao(eop.getModalidade());
            // The nature is consulted only for modality 1350. Any other modality, including null,
            // never produces a message.
            if (modalidadeEsperada) {
                boolean naturezaOperacaoErro = 
                       validarNaturezaOperacaoErro(eop, relatorio);
                if (naturezaOperacaoErro) {
                    registrarErro(eop, relatorio);
                }   
            }
        }
    }
    
    /**
     * Verificar a modalidade de operação e comparar com a modalidade esperada.
     * @param modalidadeOperacao Modalidade.
     * @return boolean
     */
    private boolean verificaModalidadeOperacao(final ModalidadeOperacao
                                                            modalidadeOperacao) {
        // Calling equals on the constant makes a null modality return false instead of throwing.
        return (ModalidadeOperacao.MODALIDADE_1350.equals(modalidadeOperacao));
    }
    
    /**
     * Ao constatar-se modalidade '1350', verifica se a natureza de operação
     * é uma das naturezas que geram erro.
     * @param eop Evolução de operação.
     * @param relatorio Relatório de erro.
     * @return boolean
     */
    private boolean validarNaturezaOperacaoErro(final AbstractEvolucaoOperacao
            <?> eop, final IRelatorioErro relatorio) {
        // NATUREZAS_OP holds only OP_01. A null nature is not contained in the EnumSet, so it is
        // not reported.
        return NATUREZAS_OP.contains(eop.getNatureza());
    }
    
    /**
     * Registrar o erro da validação.
     * @param eop Evolução de operação.
     * @param relatorio Log de erro.
     */
    private void registrarErro(final AbstractEvolucaoOperacao<?>
            eop, final IRelatorioErro relatorio) {
        // One S66 message is raised per operation, tied to its remittance, remittance part and
        // line.
        registrarMensagemRelatorioErro(relatorio, Mensagem.REGRA_S66,
         eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop
                 .getNumeroLinha());
    }

    /**
     * Nao ha implementacao para esta funcao. 
     */
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
           // Nada a fazer 
    }

    /**
     * Nao ha implementacao para esta funcao. 
     */
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
           // Nada a fazer nivel de operacao
    }


}
