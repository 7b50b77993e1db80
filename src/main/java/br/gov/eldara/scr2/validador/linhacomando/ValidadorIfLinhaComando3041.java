/*
 * Command-line entry point that runs ValidadorIfPublico.executaValidacao3041 on the files named in
 * the arguments, with the same argument rules as ValidadorIfLinhaComando, whose
 * primeiroNomeArquivo names the file in the log header. init calls listaArquivos before it reads
 * desligarWarn or builds the RelatorioErroLinhaComando. That pass sets the flag and runs the -l
 * log setup, and the report constructor reads Validador.writerLogRegras to choose its limits.
 */
package br.gov.eldara.scr2.validador.linhacomando;

import br.gov.eldara.scr2.parsing.validacao.Validador;
import br.gov.eldara.scr2.validador.ValidadorIfPublico;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValidadorIfLinhaComando3041 {

    private static final Logger LOG = LoggerFactory.getLogger(ValidadorIfLinhaComando3041.class);
    private static final String CHAVE_DESLIGAR_WARNING = "no_warn";
    private boolean desligarWarn;
    
    public static void main(final String [] args) {
        new ValidadorIfLinhaComando3041().init(args);
    } 

    private void init(final String... args) {
        // Any argument at all takes this branch, so "no_warn" alone or just "-l x" passes an empty
        // file list to executaValidacao3041.
        if (args.length > 0) {
            List<String> listaNomesArquivos = listaArquivos(args);
            // NUM_MAX_AVISOS is -1 and SEM_AVISOS is 0; with Validador.writerLogRegras non-null
            // the constructor raises -1 to 100 and leaves 0 as is.
            int qntAvisosLancados = RelatorioErroLinhaComando.NUM_MAX_AVISOS;
            if(desligarWarn) {
                qntAvisosLancados = RelatorioErroLinhaComando.SEM_AVISOS;
            }
            ValidadorIfPublico.executaValidacao3041(listaNomesArquivos, new RelatorioErroLinhaComando(qntAvisosLancados));
        } else {
            String mensagemUtilizacao = "Para utilizar o validador por linha de comando, basta executar o "
                    + "batch 'validador_linha_comando.bat' passando um arquivo ou uma lista de arquivos que "
                    + "compoem uma remessa como argumento. Ex.: validador_linha_comando.bat listaArquivos.";
            LOG.info(mensagemUtilizacao);
        }
    }

    private List<String> listaArquivos(final String... args) {
        List<String> listaArquivos = new ArrayList<>();
        
        if(args != null) {
        	boolean continuarArqLog = false;
            for (String argumento : args) {
            	// Matched ignoring case; when -l is the last argument no log is set up.
            	if(argumento.equalsIgnoreCase("-l")) {
            		continuarArqLog = true;
            	} else if(continuarArqLog) {            		
					// The next argument becomes the log name whatever it is, no_warn included; a
					// second "-l name" pair repeats the setup and adds another header.
					Validador.nomeArquivoLog = argumento;
            		Validador.getInitLogRegras();
            		
            		// Takes the first argument that is neither -l, the log file name nor no_warn,
            		// wherever -l appears. For example, "-l saida.log remessa.txt" names remessa.txt.
            		// With no such argument no header is written.
            		String nomeArquivo = ValidadorIfLinhaComando.primeiroNomeArquivo(args);
            		
            		String dataHora = new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss").format(new Date());
            		
            		if(nomeArquivo != null) {
            			Validador.writerLogRegras.println("================= Arquivo: " + nomeArquivo + " - " + dataHora + " ========================================"); 
            		}
            		continuarArqLog = false;
                } else if (CHAVE_DESLIGAR_WARNING.equalsIgnoreCase(argumento)) {
                    desligarWarn = true;
                } else {
                    listaArquivos.add(argumento);
                }
            }
        }
        return listaArquivos;
    }
}
