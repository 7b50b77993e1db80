package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.EnumSet;
import java.util.Set;

/**
 * Implementação da Regra de validação S062 do Manual
 * do Sistema de Registrado de Operações do Banco Central do Brasil
 * (SCR 2.0).
 * 
 * <p>
 * <b>Identificação no manual: </b> 3.10.2.2.64<br>
 * <b>Descrição: </b> "Deve ser obrigatória a informação de 
 * ao menos um 03XX quando
 * a informação adicional IA030801 estiver
 * cadastrada conforme o caso"
 * </p>
 * 
 */
public class RegraS62 extends ControleRegistroAvisoErro implements
                RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /** constante que mantem os tipos de informacoe adicionais a ser validada. */
    public static final Set<TipoInformacaoAdicional> INF_ADICIONAL = EnumSet
        .of( TipoInformacaoAdicional.INF_ADICIONAL_0308 );

    /**
     * Becomes true once any checked operation has no additional information, or none of type
     * INF_03. It stays true until concluirValidacaoPai.
     */
    private boolean peloMenosUma03XX;
    
    /**
     * Becomes true once any checked operation carries information of type 0308, and stays true
     * until concluirValidacaoPai.
     */
    private boolean existeInf0308;
    
    private transient String codCliente;
    
    private transient int linha = 0;
    
    /**
     * Instancia a Regra {@value #chave}.
     * 
     * @param registraErro Registra ou não erro nas validações.
     */
    public RegraS62(final boolean registraErro) {
        super(registraErro);
    }

    /**
     * {@inheritDoc}
     */
    public void validar(final AbstractEvolucaoOperacao<?> eop,
                        final IRelatorioErro relatorioErro) {
        // Operations of nature 32 are ignored entirely, while a null nature is still processed.
        if (eop != null && (eop.getNatureza() == null 
            || !eop.getNatureza().equals(NaturezaOperacao.OP_32))) {
           
            // After the first 0308 is found, later operations are no longer scanned. codCliente
            // and linha therefore keep the client of the first operation holding it. If that
            // operation has no client evolution, the message carries a null code and line 0.
            if (!existeInf0308 && eop.getInformacoesAdicionais() != null) {
                 
                    for (final AbstractInformacaoAdicional<?> inf:
                         eop.getInformacoesAdicionais()){
                          if (inf.getInfCdTp() != null && 
                                  INF_ADICIONAL.contains(inf.getInfCdTp())){
                              existeInf0308 = true;
                              if (eop.getEvolucaoCliente() != null){
                                  codCliente = 
                                    eop.getEvolucaoCliente().getCodigoCliente();
                                  linha = eop.getEvolucaoCliente().getNumeroLinha();
                              }
                          }
                    }
             }  
                
            // Later operations never clear this flag. A single operation lacking 03XX information
            // is enough for the parent to be reported.
            if (!peloMenosUma03XX){
                if (eop.getInformacoesAdicionais() == null 
                    || eop.getInformacoesAdicionais().isEmpty()){
                   peloMenosUma03XX = true;
                   return;
                }
                else if (!isInfo30XX(eop)){
                    peloMenosUma03XX = true;
                    return;
                }
            }
        }
    }
  
    /**
     * Nao ha implementacao para esta funcao.
     */
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
        // Nada a fazer nivel de operacao
    }

    private boolean isInfo30XX(final AbstractEvolucaoOperacao<?> eop){
         
         for (AbstractInformacaoAdicional<?> info:eop.getInformacoesAdicionais()){
         
             // The first entry whose type is in TipoInformacaoAdicional.INF_03 ends the scan.
             if (TipoInformacaoAdicional.INF_03.contains(info.getInfCdTp())){
                 return true;
             }
         }
        return false;
     }
    
    /**
     * {@inheritDoc}
     */
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
        // At most one message is raised per parent, and only when both flags were set by the
        // operations seen since the last reset.
        if (existeInf0308 && peloMenosUma03XX){
             registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S62,
              codCliente , linha);
        }
        
        // Limpa o estado caso a regra seja executada novamente.
        codCliente = null;
        peloMenosUma03XX = false;
        existeInf0308 = false;
        linha = 0;
    }

}
