/*
 * Loads stored data for the incoming records of a correction document so they can be compared with
 * what is already persisted. carregarDadosOperacao finds the stored operation matching an incoming
 * one. Unless the action is INCLUIR, it reads that operation's guarantees, additional information,
 * losses and stages into separate list fields on the incoming operation, for each category the
 * incoming operation itself carries. carregarDadosCliente finds the stored client, and when an
 * EXCLUIR arrives with no operations, fills every stored operation's four child collections from
 * the database. Both methods look up their DAOs through ContextoUtil on each call and keep no
 * state between calls.
 */
package br.gov.eldara.scr2.parsing.carregamento;

import br.gov.eldara.scr2.negocio.dao.EclEvolucaoClienteDAO;
import br.gov.eldara.scr2.negocio.dao.EifEstagioInstrumentoFinanceiroDAO;
import br.gov.eldara.scr2.negocio.dao.EopEvolucaoOperacaoDAO;
import br.gov.eldara.scr2.negocio.dao.GarGarantiaCreditoDAO;
import br.gov.eldara.scr2.negocio.dao.InfInformacaoAdicionalDAO;
import br.gov.eldara.scr2.negocio.dao.PifPerdaInstrumentoFinanceiroDAO;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.EifEstagioInstrumentoFinanceiro;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.GarGarantiaCredito;
import br.gov.eldara.scr2.negocio.entidade.InfInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.PifPerdaInstrumentoFinanceiro;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class CarregadorDoc3042
{
    public void carregarDadosOperacao(EopEvolucaoOperacao eop)
    {
        EopEvolucaoOperacaoDAO operacaoDAO = ContextoUtil.getBean(EopEvolucaoOperacaoDAO.class);
        // The result is kept in a local variable because each child lookup below is keyed by this
        // stored operation, not by the incoming one.
        EopEvolucaoOperacao evolucaoOperacao = operacaoDAO.consultarEopPorIpoc(eop);
        GarGarantiaCreditoDAO garDAO = ContextoUtil.getBean(GarGarantiaCreditoDAO.class);
        InfInformacaoAdicionalDAO infDAO = ContextoUtil.getBean(InfInformacaoAdicionalDAO.class);
        PifPerdaInstrumentoFinanceiroDAO pifDAO = ContextoUtil.getBean(PifPerdaInstrumentoFinanceiroDAO.class);
        EifEstagioInstrumentoFinanceiroDAO eifDAO = ContextoUtil.getBean(EifEstagioInstrumentoFinanceiroDAO.class);
        
        if(evolucaoOperacao != null)
        {
            eop.setEvolucaoOperacaoExistente(evolucaoOperacao); 
        }
        
        // INCLUIR skips all child loading, so the listaX fields stay as they were for a new
        // operation.
        if( !(eop.getTipoAcao() == TipoAcaoCorrecaoParcial.INCLUIR) )
        {
            // A category is loaded only when the incoming operation sends items in it; an
            // operation with no incoming guarantees leaves listaGarantias untouched.
            if(!CollectionUtils.isEmpty(eop.getGarantiasCredito()))
            {
                List<GarGarantiaCredito> listaGarantia = garDAO.consultarGarantiasDaOperacao(evolucaoOperacao);
                if(listaGarantia != null && !listaGarantia.isEmpty())
                {
                	// This goes to a separate field; the incoming getGarantiasCredito list is left
                	// as received.
                	eop.setListaGarantias(listaGarantia);
                }
                else
                {
                	// A lookup that returns null or nothing still sets an empty list, so after a
                	// lookup this field is never null.
                	eop.setListaGarantias(new ArrayList<GarGarantiaCredito>());
                }
            }
            
            if(!CollectionUtils.isEmpty(eop.getInformacoesAdicionais()))
            {
                List<InfInformacaoAdicional> listaInfo = infDAO.consultarInformacoesAdicionaisDaOperacao(evolucaoOperacao);
                
                if(listaInfo != null && !listaInfo.isEmpty())
                {
                	eop.setListaInfoAd(listaInfo);
                }
                else
                {
                	eop.setListaInfoAd(new ArrayList<InfInformacaoAdicional>());
                }
            }
            
            if(!CollectionUtils.isEmpty(eop.getPerdas()))
            {
                List<PifPerdaInstrumentoFinanceiro> listaPerdas = pifDAO.consultarPerdasDaOperacao(evolucaoOperacao);
                
                if(listaPerdas != null && !listaPerdas.isEmpty())
                {
                	eop.setListaPerdas(listaPerdas);
                }
                else
                {
                	eop.setListaPerdas(new ArrayList<PifPerdaInstrumentoFinanceiro>());
                }
            }
            
            
            
            if(!CollectionUtils.isEmpty(eop.getEstagios()))
            {
                List<EifEstagioInstrumentoFinanceiro> listaEstagios = eifDAO.consultarEstagiosDaOperacao(evolucaoOperacao);
                
                if(listaEstagios != null && !listaEstagios.isEmpty())
                {
                	eop.setListaEstagios(listaEstagios);
                }
                else
                {
                	eop.setListaEstagios(new ArrayList<EifEstagioInstrumentoFinanceiro>());
                }
            }
            
                
        }
    }
    
    @SuppressWarnings("unchecked")
    public void carregarDadosCliente(CliCliente cliente)
    {
        EclEvolucaoClienteDAO clienteDAO = ContextoUtil.getBean(EclEvolucaoClienteDAO.class);
        GarGarantiaCreditoDAO garDAO = ContextoUtil.getBean(GarGarantiaCreditoDAO.class);
        InfInformacaoAdicionalDAO infDAO = ContextoUtil.getBean(InfInformacaoAdicionalDAO.class);
        PifPerdaInstrumentoFinanceiroDAO pifDAO = ContextoUtil.getBean(PifPerdaInstrumentoFinanceiroDAO.class);
        EifEstagioInstrumentoFinanceiroDAO eifDAO = ContextoUtil.getBean(EifEstagioInstrumentoFinanceiroDAO.class);
        
        // The stored client is keyed by the institution CNPJ, client code, client type and the
        // database code of the resulting document. getEvolucaoCliente() and getDocResultante()
        // must not be null here.
        EclEvolucaoCliente evolucaoCliente = 
                clienteDAO.consultarCliente(cliente.getEvolucaoCliente().getCnpjIf(),cliente.getCodigo(),cliente.getTipo(),
                        cliente.getEvolucaoCliente().getDocResultante().getCodigoDatabase());
        
        // This is called even when the lookup returns null.
        cliente.setClienteExistente(evolucaoCliente);
        // All four conditions must hold. The null check comes first so the last condition never
        // dereferences a missing client. For example, an EXCLUIR with 0 incoming operations
        // against a stored client with 3 operations loads children for those 3.
        if(cliente.getEvolucaoClienteExistente() != null && 
                cliente.getEvolucaoCliente().getTipoAcao() == TipoAcaoCorrecaoParcial.EXCLUIR &&
            cliente.getEvolucaoCliente().getEvolucaoOperacoes().isEmpty() &&
            !cliente.getEvolucaoClienteExistente().getEvolucaoOperacoes().isEmpty())
        {
            // The collection is walked as plain Objects.
            for(Object objEop : cliente.getEvolucaoClienteExistente().getEvolucaoOperacoes())
            {
                // Elements of any other type are skipped without notice.
                if(objEop instanceof EopEvolucaoOperacao)
                {
                    EopEvolucaoOperacao eop = (EopEvolucaoOperacao)objEop;
                    // Unlike carregarDadosOperacao, all four categories are always loaded here.
                    // They are written into the stored operation's own child fields rather than
                    // into separate list fields.
                    List<GarGarantiaCredito> listaGarantia = garDAO.consultarGarantiasDaOperacao(eop);
                    
                    // CollectionUtils.isEmpty treats null and empty alike, so either result
                    // becomes an empty list below.
                    if(!CollectionUtils.isEmpty(listaGarantia))
                    {
                        eop.setGarantiasCredito(listaGarantia);
                    }
                    else
                    {
                        eop.setGarantiasCredito(new ArrayList<GarGarantiaCredito>());
                    }
                    
                    List<InfInformacaoAdicional> listaInfo = infDAO.consultarInformacoesAdicionaisDaOperacao(eop);
                    
                    if(!CollectionUtils.isEmpty(listaInfo))
                    {
                        eop.setInformacoesAdicionais(listaInfo);
                    }
                    else
                    {
                        eop.setInformacoesAdicionais(new ArrayList<InfInformacaoAdicional>());
                    }
                    
                    List<PifPerdaInstrumentoFinanceiro> listaPerdas = pifDAO.consultarPerdasDaOperacao(eop);
                    
                    if(!CollectionUtils.isEmpty(listaPerdas))
                    {
                        eop.setPerdas(listaPerdas);
                    }
                    else
                    {
                        eop.setPerdas(new ArrayList<PifPerdaInstrumentoFinanceiro>());
                    }
                    
                    // Stages are handled last, with the same empty-list fallback as the other
                    // three categories.
                    List<EifEstagioInstrumentoFinanceiro> listaEstagios = eifDAO.consultarEstagiosDaOperacao(eop);
                    
                    if(!CollectionUtils.isEmpty(listaEstagios))
                    {
                        eop.setEstagios(listaEstagios);
                    }
                    else
                    {
                        eop.setEstagios(new ArrayList<EifEstagioInstrumentoFinanceiro>());
                    }
                }
            }
        }
    }
}
